/*
 * Wraps a network or business failure as a checked exception carrying an int code and a
 * user-facing Chinese message. Constructors either take a message, copy it from a cause, or derive
 * it from the code through parseErrorCode. The static handleException overloads are the factories:
 * the int form maps a code straight to a message, and the Throwable form classifies the cause by
 * type, falling back to a device connectivity check. getMessage is overridden to return the stored
 * field rather than the text Exception keeps, so setMessage changes what callers and
 * getDisplayMessage see.
 */
package com.jalvolix.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.utils.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求时发生错误自定义异常
 */
public class ApiException extends Exception {
    /**
     * Either an ApiCode.Request value or, for HTTP failures from handleException(Throwable), the
     * raw HTTP status such as 404.
     */
    private int    code;
    private String message;

    /**
     * The message starts as the cause's own message, which may be null; handleException(Throwable)
     * replaces it afterwards.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        message = throwable.getMessage();
    }

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Message derived from the code alone, e.g. code 503 gets 服务器繁忙 and code 10006 gets 连接超时.
     */
    public ApiException(int resultCode) {
        code = resultCode;
        parseErrorCode(resultCode);
    }

    /**
     * Linear if-chain over Request and Http codes; statuses 401, 403, 404, 500, 502 and 504 share
     * the network-error text, 408 shares the timeout text with 10006, and any code not listed,
     * including 10005 and 10009, lands in the final else.
     */
    private void parseErrorCode(int resultCode) {
        if (resultCode == ApiCode.Request.PARSE_ERROR) {
            message = "解析错误";
        } else if (resultCode == ApiCode.Request.NETWORK_ERROR) {
            message = "网络错误";
        }  else if (resultCode == ApiCode.Request.HTTP_ERROR) {
            message = "协议出错";
        }  else if (resultCode == ApiCode.Request.TIMEOUT_ERROR) {
            message = "连接超时";
        }  else if (resultCode == ApiCode.Request.INVOKE_ERROR) {
            message = "调用错误";
        }  else if (resultCode == ApiCode.Request.CONVERT_ERROR) {
            message = "转换错误";
        }  else if (resultCode == ApiCode.Http.UNAUTHORIZED) {
            message = "网络错误";
        }  else if (resultCode == ApiCode.Http.FORBIDDEN) {
            message = "网络错误";
        }   else if (resultCode == ApiCode.Http.NOT_FOUND) {
            message = "网络错误";
        } else if (resultCode == ApiCode.Http.REQUEST_TIMEOUT) {
            message = "连接超时";
        }else if (resultCode == ApiCode.Http.INTERNAL_SERVER_ERROR) {
            message = "网络错误";
        }else if (resultCode == ApiCode.Http.BAD_GATEWAY) {
            message = "网络错误";
        } else if (resultCode == ApiCode.Http.SERVICE_UNAVAILABLE) {
            message = "服务器繁忙";
        } else if (resultCode == ApiCode.Http.GATEWAY_TIMEOUT) {
            message = "网络错误";
        }else {
            message = "未知错误";
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns this so an override can be chained onto a factory call, e.g.
     * handleException(code).setMessage(text).
     */
    public ApiException setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Appends the code for display, e.g. message 连接超时 with code 10006 gives 连接超时(code:10006).
     */
    public String getDisplayMessage() {
        return message + "(code:" + code + ")";
    }

    /**
     * Null counts as failure; otherwise only a code of 0 is success.
     */
    public static boolean isSuccess(ApiResult processedResult) {
        if (processedResult == null) return false;
        return processedResult.getCode() == ApiCode.Response.HTTP_SUCCESS;
    }

    /**
     * 处理API返回的错误码
     *
     * @param errorCode 业务接口报错码
     * @return ApiException
     */
    public static ApiException handleException(int errorCode) {
        return new ApiException(errorCode);
    }

    /**
     * 本地代码执行错误
     *
     * @param t throwable
     * @return ApiException
     */
    public static ApiException handleException(Throwable t) {
        ApiException apiException;
        String strMsg = "未知错误";
        int errorCode  ;
        // The first matching branch decides the code; the connectivity check runs only when the
        // cause matched none of the listed types.
        if (t instanceof HttpException) {
            apiException = new ApiException(t, ApiCode.Request.HTTP_ERROR);
            HttpException httpException = (HttpException) t;
            // The HTTP status itself becomes the code, so a 404 response yields code 404 with the
            // network-error message rather than HTTP_ERROR.
            int statusCode = httpException.code();
            errorCode = statusCode;
            strMsg = "网络错误";
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException) {
            errorCode = ApiCode.Request.PARSE_ERROR;
            strMsg = "解析错误";
        } else if (t instanceof ConnectException) {
            errorCode = ApiCode.Request.NETWORK_ERROR;
            strMsg = "连接失败";
        } else if (t instanceof SSLHandshakeException) {
            errorCode = ApiCode.Request.SSL_ERROR;
            strMsg = "证书验证失败";
        } else if (t instanceof SocketTimeoutException) {
            errorCode = ApiCode.Request.TIMEOUT_ERROR;
            strMsg = "连接超时";
        } else if(!NetworkUtil.isNetworkAvailable(ZKYJApplication.mApp)){
            errorCode = ApiCode.Request.NETWORK_ERROR;
            strMsg = "无网络连接" ;
        }else {
            errorCode = ApiCode.Request.UNKNOWN;
        }
        // Built from the chosen code, then the message field is overwritten directly, so the
        // cause's own text never reaches getMessage; an unrecognised cause with the network up
        // keeps strMsg at its 未知错误 default.
        apiException = new ApiException(t, errorCode);
        apiException.message = strMsg;
        return apiException;
    }
}
