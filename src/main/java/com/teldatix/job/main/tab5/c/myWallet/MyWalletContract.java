/*
 * Declares an empty contract interface for the wallet screen.
 */
package com.teldatix.job.main.tab5.c.myWallet;

public interface MyWalletContract {
}
