/*
 * Declares a wallet contract interface that has no members.
 */
package com.teldatix.job.main.tab5.b.mywallet;

public interface MyWalletBContract {

}
