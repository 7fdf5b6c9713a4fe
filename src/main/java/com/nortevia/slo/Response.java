/*
 * Parses an API reply envelope: error fields under ResponseMeta and a payload under ResponseData,
 * which is turned into the requested model class. fromJson builds a fresh Response rather than
 * filling this one, so the instance used to call it only supplies the class. isSuccessful treats a
 * reply as good when both error fields are empty. Converting back to JSON is not supported.
 */
package com.nortevia.slo;

import android.text.TextUtils;

import com.nortevia.slo.network.JsonAdapter;
import com.nortevia.slo.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Response<T extends JsonAdapter> implements JsonAdapter<Response<T>> {
    private static final String KEY_META = "ResponseMeta";
    private static final String KEY_DATA = "ResponseData";
    private static final String ERROR_CODE = "ErrorCode";
    private static final String ERROR_MESSAGE = "ErrorMessage";
    private String mErrorCode;
    private String mErrorMessage;
    private T mData;
    private String mRawResponse;
    private Class<T> mDataClazz;

    public Response(Class<T> cls) {
        mDataClazz = cls;
    }

    @Override
    public Response<T> fromJson(String json) {
        try {
            JSONObject root = new JSONObject(json);
            Response<T> response = new Response<>(mDataClazz);
            JSONObject meta = root.optJSONObject(KEY_META);

            // A reply without a ResponseMeta object yields null, as does text that is not a JSON
            // object.
            if (meta == null) {
                return null;
            }

            response.mErrorCode = meta.optString(ERROR_CODE);
            response.mErrorMessage = meta.optString(ERROR_MESSAGE);

            JSONObject data = root.optJSONObject(KEY_DATA);
            // With no ResponseData object the whole root becomes the payload; e.g.
            // {"ResponseMeta":{}} stores the raw text {"ResponseMeta":{}}.
            if (data == null) {
                data = root;
            }
            response.mRawResponse = data.toString();
            response.mData = JsonUtils.fromJson(response.rawResponse(), mDataClazz);
            return response;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public T data() {
        return mData;
    }

    public String rawResponse() {
        return mRawResponse;
    }

    public String errorCode() {
        return mErrorCode;
    }

    public String errorMessage() {
        return mErrorMessage;
    }

    public boolean isSuccessful() {
        return TextUtils.isEmpty(mErrorCode) && TextUtils.isEmpty(mErrorMessage);
    }

    @Override
    public JSONObject toJson() {
        throw new RuntimeException("Response can't to json");
    }
}
