/*
 * Runs the delivery-address screen from the mine page against the test server's store. Two
 * addresses are added through the form's checks, the newer one is made default, the older one
 * deleted and the remaining one edited. Each step is checked both on screen and in the
 * orderaddress rows.
 */
package com.teldatix.job.person;

import static org.junit.Assert.assertEquals;

import com.teldatix.job.R;
import com.teldatix.job.main.tab5.c.address.AddressActivity;
import com.teldatix.job.main.tab5.c.address.details.AddressDetailsActivity;

import org.junit.Test;


/** Job 4: delivery addresses: add (with the form's checks), set default, delete, edit. */
public class AddressTest extends Mine {

    @Test
    public void addSetDefaultDeleteAndEdit() throws Exception {
        String account = openMine();
        tap(R.id.mFly15);
        AddressActivity list = startedActivity(AddressActivity.class);
        add(list, "张三", "13800000001", "人民路1号");
        add(list, "李四", "13800000002", "人民路2号");
        waitUntil("two addresses", () -> rows(list.findViewById(R.id.mRecyclerView)) == 2);
        // The newest first: 李四, not default ("2" on the form), shows 设为默认.
        assertEquals(2, rows(list.findViewById(R.id.mRecyclerView)));
        // Row 0 is 李四, the newer entry. Tapping its default control must set is_default to 1 for
        // 李四 and leave 张三 at 0.
        tapRow(list, R.id.mRecyclerView, 0, R.id.mLayDefault);
        waitUntil("李四 default", () -> "1".equals(server.store.find("orderaddress", "name", "李四").get("is_default")));
        assertEquals("人民路2号", server.store.find("orderaddress", "name", "李四").get("address"));
        assertEquals("0", server.store.find("orderaddress", "name", "张三").get("is_default"));

        // Row 1 is 张三. Deleting it leaves exactly one orderaddress row for this user in the store.
        tapRow(list, R.id.mRecyclerView, 1, R.id.mTvDel);
        tapInDialog("确认");
        waitUntil("one address left", () -> rows(list.findViewById(R.id.mRecyclerView)) == 1);
        assertEquals(1, server.store.where("orderaddress", "userID", row(account).get("userID")).size());

        // Editing loads the region the address was saved with, and saves the change.
        tapRow(list, R.id.mRecyclerView, 0, R.id.mTvEdit);
        AddressDetailsActivity edit = startedActivity(AddressDetailsActivity.class);
        waitUntil("the address", () -> text(edit, R.id.mEtRealName).equals("李四"));
        assertEquals("北京市-北京市-东城区", text(edit, R.id.mTvProvince));
        type(edit, R.id.mEtAddress, "人民路3号");
        press(edit, R.id.mBtnSubmit);
        waitUntil("saved", edit::isFinishing);
        assertEquals("人民路3号", server.store.find("orderaddress", "name", "李四").get("address"));
    }

    /** Fills the form through its checks, in the order the screen makes them. */
    private void add(AddressActivity list, String name, String phone, String address) throws Exception {
        // Each submit checks one field and stops at the first missing or invalid one, in the order
        // name, phone, region, detail address. 2380000000 is a phone the form rejects, so the
        // invalid-number toast shows before the real number is typed.
        press(list, R.id.mTvAdd);
        AddressDetailsActivity d = startedActivity(AddressDetailsActivity.class);
        press(d, R.id.mBtnSubmit);
        assertEquals("请输入姓名", toast());
        type(d, R.id.mEtRealName, name);
        type(d, R.id.mEtPhone, "2380000000");
        press(d, R.id.mBtnSubmit);
        assertEquals("请输入正确的手机号码", toast());
        type(d, R.id.mEtPhone, phone);
        press(d, R.id.mBtnSubmit);
        assertEquals("请选择地区", toast());
        press(d, R.id.mTvProvince);
        confirmPicker();
        press(d, R.id.mBtnSubmit);
        assertEquals("请输入详细地址", toast());
        type(d, R.id.mEtAddress, address);
        // Only the 李四 form presses mLaySelect before saving.
        if (name.equals("李四")) {
            press(d, R.id.mLaySelect);
        }
        press(d, R.id.mBtnSubmit);
        waitUntil("saved", d::isFinishing);
        // Control returns to the list here, so the next add and the row counts act on it.
        returnTo(list, d);
    }
}
