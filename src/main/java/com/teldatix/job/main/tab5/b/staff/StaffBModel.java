package com.teldatix.job.main.tab5.b.staff;

import android.content.Context;

import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.main.tab5.b.payoff.selectStaff.SelectStaffModel;
import com.teldatix.job.main.tab5.b.staff.details.StaffBDetailsModel;

import io.reactivex.ObservableTransformer;

/**
 * Requests of one staff tab. Delete, status change and the quit reasons are the details screen's
 * requests; the list is the one of the pay-off staff picker, without a search key.
 */
public class StaffBModel<T> extends StaffBDetailsModel<T> {
    private SelectStaffModel<T> listModel = new SelectStaffModel<>();

    public void staff_get_list(Context context, String state, String page, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        listModel.staff_get_list(context, state, "", page, transformer, listener);
    }
}
