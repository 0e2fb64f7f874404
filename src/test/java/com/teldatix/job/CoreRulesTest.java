/*
 * Checks two rules the app's traffic rests on, with no Android runtime or stub server: how
 * Api.getUrl signs a request, and how BasePresenter reads the code, message, data and paged lists
 * out of an answer. The expected signature is recomputed with an independent MD5 so that the URL
 * is checked against the rule itself and not against the client's own output.
 */
package com.teldatix.job;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.entity.CategoryEntity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/** The rules every request and answer rests on: the signed URL, and how presenters read answers. */
public class CoreRulesTest {

    /**
     * Hex MD5 of the UTF-8 bytes. The positive BigInteger with "%032x" pads leading zeros, so a
     * digest starting with a zero byte still gives exactly 32 digits.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void theUrlIsSignedOverTheSortedParametersAndTheToken() throws Exception {
        // The names are given out of alphabetical order on purpose, and "code" has an empty value,
        // so the test shows that the empty pair is still part of the signed text.
        List<NameValuePair> params = Arrays.<NameValuePair>asList(new BasicNameValuePair("userType", "1"),
                new BasicNameValuePair("phone", "13800000000"), new BasicNameValuePair("code", ""));
        // Signed text: the pairs sorted by name, joined by "&", then "&token=" and Api.Token.
        String expected = "Members/do_login.html?sign="
                + md5("code=&phone=13800000000&userType=1&token=" + Api.Token);
        assertEquals(expected, Api.getUrl(Api.WsMethod.do_login, params));
        // The same pairs in another order must give the same URL; that only holds if getUrl sorts
        // before signing.
        List<NameValuePair> reordered = Arrays.asList(params.get(2), params.get(0), params.get(1));
        assertEquals(expected, Api.getUrl(Api.WsMethod.do_login, reordered));
        // The path before "?" comes from the WsMethod alone, whatever the parameters are.
        assertEquals("Company/get_data_index.html", Api.getUrl(Api.WsMethod.company_get_data_index, params).split("\\?")[0]);
    }

    @Test
    public void presentersReadCodeMessageDataAndPagedLists() {
        BasePresenter<?> p = new BasePresenter<>();
        String answer = "{\"code\":9,\"message\":\"请重新登录\",\"data\":{\"id\":\"7\"}}";
        // The numeric code comes back as its string form, so 9 reads as "9".
        assertEquals("9", p.getCode(answer));
        assertEquals("请重新登录", p.getMessage(answer));
        // The data object is returned as its JSON text; a null data gives "", not "null".
        assertEquals("{\"id\":\"7\"}", p.getData(answer));
        assertEquals("", p.getData("{\"code\":0,\"message\":\"\",\"data\":null}"));

        // The paged list shape: data.datalist holds the rows and data.page the counts tp and tr,
        // read here as 2 and 11.
        BaseListEntity<CategoryEntity> list = p.getObject("{\"code\":0,\"data\":{\"datalist\":"
                + "[{\"id\":\"3\",\"category_name\":\"普工\"}],\"page\":{\"tp\":2,\"tr\":11}}}",
                new TypeToken<BaseListEntity<CategoryEntity>>() { }.getType());
        assertEquals(0, list.getCode());
        assertEquals("普工", list.getData().getDatalist().get(0).getCategory_name());
        assertEquals(2, list.getData().getPage().getTp());
        assertEquals(11, list.getData().getPage().getTr());
    }
}
