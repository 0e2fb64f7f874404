/*
 * Declares a wallet model class with no fields or methods.
 */
package com.teldatix.job.main.tab5.b.mywallet;

public class MyWalletBModel {
}
