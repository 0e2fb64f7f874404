/*
 * Declares an empty model class for the wallet screen.
 */
package com.teldatix.job.main.tab5.c.myWallet;

public class MyWalletModel {
}
