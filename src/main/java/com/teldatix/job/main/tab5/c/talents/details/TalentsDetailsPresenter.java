/*
 * Empty presenter class that declares no fields, methods or superclass.
 */
package com.teldatix.job.main.tab5.c.talents.details;

public class TalentsDetailsPresenter {
}
