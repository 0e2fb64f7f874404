/*
 * Empty contract interface that declares no presenter or view members.
 */
package com.teldatix.job.main.tab5.c.talents.details;

public interface TalentsDetailsContract {
}
