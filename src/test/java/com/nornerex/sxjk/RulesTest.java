/*
 * Robolectric tests of the checks that account flows rely on: phone and password rules, ID number
 * validation, order status texts, and how BaseObserver routes replies and failures. The observer
 * tests feed models parsed by Gson, or exceptions, into a Recorder. Recorder plays both the
 * observer and its view, so every callback lands in one ordered list that is compared whole.
 */
package com.nornerex.sxjk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornerex.sxjk.mvp.model.AppointBaseModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.observer.BaseObserver;
import com.nornerex.sxjk.mvp.view.BaseView;
import com.nornerex.sxjk.utils.IdCardUtil;
import com.nornerex.sxjk.utils.VerifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** The rules the account jobs rest on: input checks, the ID check and BaseObserver's answers. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOne() {
        // Eleven digits starting with 1 pass; ten or twelve digits, a leading 2, or a letter fail.
        assertTrue(VerifyUtils.isMobileNumber("13800000001"));
        assertFalse(VerifyUtils.isMobileNumber("1380000000"));
        assertFalse(VerifyUtils.isMobileNumber("138000000011"));
        assertFalse(VerifyUtils.isMobileNumber("23800000001"));
        assertFalse(VerifyUtils.isMobileNumber("1380000000a"));
    }

    @Test
    public void passwordsAreSixToSixteenLettersAndDigitsWithBoth() {
        // Exactly 6 and 16 characters pass while 5 and 17 fail. Letters alone, digits alone, or an
        // underscore fail too.
        assertTrue(VerifyUtils.isPassWord("abc123"));
        assertTrue(VerifyUtils.isPassWord("Abcdefgh12345678"));
        assertFalse(VerifyUtils.isPassWord("ab123"));
        assertFalse(VerifyUtils.isPassWord("Abcdefgh123456789"));
        assertFalse(VerifyUtils.isPassWord("abcdefg"));
        assertFalse(VerifyUtils.isPassWord("1234567"));
        assertFalse(VerifyUtils.isPassWord("abc_123"));
    }

    @Test
    public void idCardsAreCheckedForLengthDigitsBirthDateAndCheckDigit() {
        assertEquals(0, new IdCardUtil("610102199001011231").isCorrect());
        // A lowercase x is accepted as the final check character.
        assertEquals(0, new IdCardUtil("11010519491231002x").isCorrect());
        // Each input breaks one rule, and the codes come out in order: empty 1, seventeen digits
        // 2, a letter in the body 3, the date 1990-02-30 4, a wrong check digit 5.
        int[] codes = {new IdCardUtil("").isCorrect(), new IdCardUtil("61010219900101123").isCorrect(),
                new IdCardUtil("6101021990010112A1").isCorrect(), new IdCardUtil("610102199002301231").isCorrect(),
                new IdCardUtil("610102199001011232").isCorrect()};
        assertEquals("[1, 2, 3, 4, 5]", java.util.Arrays.toString(codes));
        assertEquals("身份证号码校验位错误", new IdCardUtil("610102199001011232").getErrMsg());
        // A birth year of 2990 gives the invalid-birth-date message.
        assertEquals("身份证号码中的出生日期无效", new IdCardUtil("610102299001011231").getErrMsg());
    }

    @Test
    public void orderStatusCodesShowTheirTexts() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        com.nornerex.sxjk.adapter.AppointRecordAdapter adapter = new com.nornerex.sxjk.adapter.AppointRecordAdapter(context, null);
        StringBuilder texts = new StringBuilder();
        // The null entry stands for a record with no status field at all, alongside an empty and
        // an unmapped value.
        for (String status : new String[]{"1", "2", "7", "9", "99", "01", "", null}) {
            // A fresh holder for each status keeps text from a previous bind from showing through.
            com.chad.library.adapter.base.BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.getData().clear();
            // A null status becomes "{}", so the parsed model has the field absent rather than
            // empty.
            adapter.getData().add(new Gson().fromJson(status == null ? "{}" : "{\"status\":\"" + status + "\"}",
                    com.nornerex.sxjk.mvp.model.AppointRecordModel.class));
            adapter.onBindViewHolder(holder, 0);
            texts.append(((android.widget.TextView) holder.getView(R.id.tv_order_status_content)).getText()).append('|');
        }
        // Only exact strings map: 99 gives 未知, while "01", empty and absent leave the text blank.
        assertEquals("未支付|挂号成功|已取消，退费中|已支付|未知||||", texts.toString());
    }

    /** Records what the observer hands to the view and to onSuccess/onError. */
    private static class Recorder extends BaseObserver<Object> implements BaseView {
        final List<String> calls = new ArrayList<>();

        /**
         * The observer reports through its view field; passing null and then assigning this routes
         * those view calls into the same recorded list.
         */
        Recorder() {
            super(null);
            view = this;
        }

        @Override
        public void onSuccess(Object result) {
            calls.add("success");
        }

        @Override
        public void onError(String msg) {
            calls.add("error " + msg);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showError(String msg) {
            calls.add("showError " + msg);
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onErrorCode(BaseModel model) {
            calls.add("errorCode " + model.getMessage());
        }
    }

    @Test
    public void observerPassesSuccessAndHandsServerErrorsToTheView() {
        Recorder recorder = new Recorder();
        Gson gson = new Gson();
        // Code 200 goes to onSuccess. Code 500 and a missing code both go to onErrorCode with the
        // model's message.
        recorder.onNext(gson.fromJson("{\"code\":\"200\",\"body\":1}", BaseModel.class));
        recorder.onNext(gson.fromJson("{\"code\":\"500\",\"message\":\"验证码错误\"}", BaseModel.class));
        recorder.onNext(gson.fromJson("{\"message\":\"无\"}", BaseModel.class));
        // For appointment models, SYS_NODATA counts as success, and another returnCode goes to
        // showError with returnMsg. A raw ResponseBody, not being a model, also succeeds.
        recorder.onNext(gson.fromJson("{\"returnCode\":\"SYS_NODATA\"}", AppointBaseModel.class));
        recorder.onNext(gson.fromJson("{\"returnCode\":\"SIGN_ERROR\",\"returnMsg\":\"签名错误\"}", AppointBaseModel.class));
        recorder.onNext(ResponseBody.create(null, "png"));
        assertEquals("[success, errorCode 验证码错误, errorCode 无, success, showError 签名错误, success]",
                recorder.calls.toString());
        // An appointment model without returnCode throws a NullPointerException inside onNext,
        // which ends up in onError as the exception's text.
        recorder.onNext(gson.fromJson("{}", AppointBaseModel.class));
        assertTrue(recorder.calls.get(6).startsWith("error java.lang.NullPointerException"));
    }

    @Test
    public void observerTurnsFailuresIntoMessages() {
        Recorder recorder = new Recorder();
        // HTTP errors, refused connections, timeouts and parse failures each become a fixed
        // message; anything else is passed on as its toString.
        recorder.onError(new HttpException(Response.error(502, ResponseBody.create(null, ""))));
        recorder.onError(new ConnectException("refused"));
        recorder.onError(new InterruptedIOException("timeout"));
        recorder.onError(new JsonParseException("bad"));
        recorder.onError(new IllegalStateException("odd"));
        assertEquals("[error 网络问题, error 连接错误, error 连接超时, error 解析数据失败, error java.lang.IllegalStateException: odd]",
                recorder.calls.toString());
    }
}
