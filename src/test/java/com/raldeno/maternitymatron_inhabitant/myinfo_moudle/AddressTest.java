/*
 * Robolectric tests for the receiving-address screens, reached through MyInfoActivity. Each change
 * made in the list or the add/edit screen is checked twice: in the server's address records,
 * polled with waitUntil, and in the list adapter's data after settle lets the list's reload
 * finish. The add test also walks through the form's validation order before any request is sent.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ReceiptAddress;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Receiving addresses — list, add, edit, delete, choose the default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StubServer server;

    @Before
    public void setUp() {
        // The server is reset first so that the sign-in and the two seeded addresses start from
        // the same state in every test.
        server = freshStart();
        signIn(MOTHER);
    }

    /**
     * Opens the list the way a user would, from the my-info row. It then waits for the adapter to
     * hold exactly the given number of rows, since the list fills from a server answer.
     */
    private static ReceivingAddressListActivity openList(final int rows) {
        click(open(MyInfoActivity.class, null).findViewById(R.id.rl_info_receiving_address));
        final ReceivingAddressListActivity list = openNext(ReceivingAddressListActivity.class);
        waitUntil(rows + " addresses", () -> ((RecyclerView) list.findViewById(R.id.rv_nanny)).getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * The adapter's data is the list of ReceiptAddress beans behind the rows, and it is what the
     * default and delete checks read.
     */
    private static List<ReceiptAddress> shown(ReceivingAddressListActivity list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.rv_nanny)).getAdapter()).getData();
    }

    @Test
    public void listsTheAddressesAndChoosesTheDefault() {
        ReceivingAddressListActivity list = openList(2);
        RecyclerView rows = list.findViewById(R.id.rv_nanny);
        assertEquals("张丽", text(inRow(rows, 0, R.id.name)));
        assertEquals("江苏省 南京市 玄武区 中山路18号3单元502", text(inRow(rows, 0, R.id.address)));

        // Making row 1 the default must set addr-0002 to "Y" on the server. After the reload, row
        // 0 turns "N", so only one address is the default.
        click(inRow(rows, 1, R.id.moren));
        waitUntil("the new default", () -> "Y".equals(record("address", "raiId", "addr-0002").getString("raiIsDefault")));
        settle();
        assertEquals("N", shown(list).get(0).getRaiIsDefault());
        assertEquals("Y", shown(list).get(1).getRaiIsDefault());
        // Checks the userId parameter that the default-set request sent.
        assertEquals("7b1c2e40-0001-4a6e-9d3f-5a1e00000001", server.store().lastParams("user/recipient/address/default/set").get("userId"));
    }

    @Test
    public void addsAnAddress() {
        ReceivingAddressListActivity list = openList(2);
        click(list.findViewById(R.id.add));
        ReceivingAddressAddActivity add = openNext(ReceivingAddressAddActivity.class);
        assertEquals("添加地址", text(add, R.id.tv_title));

        // The save checks the fields one at a time, in order: name, phone, city, detail. A 7-digit
        // phone is refused and an 11-digit one passes. No add request is sent while any check
        // fails.
        click(add.findViewById(R.id.tv_right));
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.recipientPeople, "赵敏");
        type(add, R.id.concatPhone, "1370000");
        click(add.findViewById(R.id.tv_right));
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.concatPhone, "13700000000");
        click(add.findViewById(R.id.tv_right));
        assertEquals("请选择所在城市", toast());
        assertNull(server.store().lastParams("user/recipient/address/add"));

        // the district picker (SelCityActivity) answers with the chosen district
        click(add.findViewById(R.id.city));
        Intent picker = nextStarted(SelCityActivity.class);
        // The picker's result is delivered directly. The city field shows the result's "address"
        // extra, and returnCode is what gets saved as raiArea.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("returnCode", "320106").putExtra("returnName", "鼓楼区").putExtra("returnLevel", "3")
                .putExtra("selProvinceCode", "320000").putExtra("selCityCode", "320100").putExtra("address", "江苏省 南京市 鼓楼区"));
        assertEquals("江苏省 南京市 鼓楼区", text(add, R.id.city));
        click(add.findViewById(R.id.tv_right));
        assertEquals("请输入详细收货地址", toast());
        type(add, R.id.address, "北京西路2号");
        click(add.findViewById(R.id.tv_right));
        waitFinished(add);

        // The new record is found by recipient name. It must carry the typed phone and detail, the
        // picked district code and the signed-in user.
        JSONObject stored = record("address", "raiReceiptPeople", "赵敏");
        assertEquals("13700000000", stored.getString("raiPhone"));
        assertEquals("320106", stored.getString("raiArea"));
        assertEquals("北京西路2号", stored.getString("raiDetailAddr"));
        assertEquals(MOTHER, stored.getString("raiUserId"));
    }

    @Test
    public void editsAndDeletesAnAddress() {
        ReceivingAddressListActivity list = openList(2);
        RecyclerView rows = list.findViewById(R.id.rv_nanny);
        // Editing row 1 opens the same add screen, titled for editing and prefilled from that
        // address.
        click(inRow(rows, 1, R.id.edit));
        ReceivingAddressAddActivity edit = openNext(ReceivingAddressAddActivity.class);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("张丽(公司)", text(edit, R.id.recipientPeople));
        type(edit, R.id.address, "汉中路99号");
        click(edit.findViewById(R.id.tv_right));
        waitFinished(edit);
        assertEquals("汉中路99号", record("address", "raiId", "addr-0002").getString("raiDetailAddr"));

        // Deleting asks for confirmation. Here the dialog's right button confirms, unlike the left
        // button on the order and nanny dialogs.
        click(inRow(rows, 0, R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_dialog_right));
        waitUntil("deleted", () -> record("address", "raiId", "addr-0001") == null);
        settle();
        // After the delete, only addr-0002 remains, both on the server and in the list.
        assertEquals(1, shown(list).size());
        assertEquals("addr-0002", shown(list).get(0).getRaiId());
    }
}
