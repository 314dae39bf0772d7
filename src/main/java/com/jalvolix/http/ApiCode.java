/*
 * Holds the integer codes the networking layer uses to classify outcomes, grouped into nested
 * constant-only classes so callers write ApiCode.Request.TIMEOUT_ERROR and similar. ApiException
 * matches its int code against Request and Http constants to pick a message, and compares a result
 * code against Response.HTTP_SUCCESS to judge success. Request codes start at 10000, so they never
 * equal any of the 401 to 504 HTTP status constants, which lets one int code field carry either
 * kind without ambiguity.
 */
package com.jalvolix.http;

public class ApiCode {
  /**
   * Codes carried in the server's result body; HTTP_SUCCESS of 0 is the value
   * ApiException.isSuccess checks.
   */
  public static class Response{
    //===============================Response===============================
    public static final int HTTP_SUCCESS = 0     ;  //http请求 成功
    public static final int SYSTEM_ERROR = -1     ;  //系统异常
    public static final int ILLEGAL_REQUEST_PARAMETERS = 1001     ;  //非法请求参数
    public static final int RESULT_NOT_DATA = 1002     ;  //处理结果无数据
    public static final int INCLUDE_SENSITIVE_WORDS = 1003     ;  //使用敏感词汇
    public static final int ACCESS_TOKEN_EXPIRED = 1004     ;  //access token 过期
    public static final int OPEN_NOT_ACCOUNT = 1005     ;  //该账号未注册
  }
  /**
   * 自己定义的错误码
   */
  public static class Request {
    /**
     * Client-side failure codes; ApiException.parseErrorCode has messages for the parse, network,
     * HTTP, timeout, invoke and convert codes, while UNKNOWN, SSL_ERROR and UPLOAD_ERROR fall to
     * its default unknown-error text.
     */
    public static final int UNKNOWN  = 10000;//未知错误
    public static final int PARSE_ERROR  = 10001;//解析错误
    public static final int NETWORK_ERROR  = 10002;//网络错误
    public static final int HTTP_ERROR  = 10003;//协议出错
    public static final int SSL_ERROR  = 10005;//证书出错
    public static final int TIMEOUT_ERROR  = 10006;//连接超时
    public static final int INVOKE_ERROR  = 10007;//调用错误
    public static final int CONVERT_ERROR  = 10008;//转换错误
    public static final int UPLOAD_ERROR  = 10009;//文件上传错误
  }

  /**
   * HTTP 状态码
   */
  public static class Http {
    /*
    发生服务器错误
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    /* 用户授权信息无效。*/
    public static final int UNAUTHORIZED = 401;
    /*不允许此请求*/
    public static final int FORBIDDEN = 403;
    /*找不到指定位置的资源*/
    public static final int NOT_FOUND = 404;
    /*请求超时。*/
    public static final int REQUEST_TIMEOUT = 408;
    /*由于超载将拒绝此请求。*/
    public static final int SERVICE_UNAVAILABLE = 503;
    /*当用作网关或代理的 Microsoft Proxy Server 从其上游服务器(如 Web 服务器)收到无效的响应时，它们返回此错误。*/
    public static final int BAD_GATEWAY = 502;
    /*当用作网关或代理的 Microsoft Proxy Server 没有从其上游服务器(如 Web 服务器)中及时收到 HTTP 请求时，它們返回此错误。*/
    public static final int GATEWAY_TIMEOUT = 504;
  }

  //==============================转换过的==================================
  public static class APPFlag {
    /**
     * SUCCESS and SYSTEM_ERROR here hold the same values as Response.HTTP_SUCCESS and
     * Response.SYSTEM_ERROR, so those two codes match in either group.
     */
    public static final int ACCOUNT_IS_REGIST = 5;
    public static final int ACCOUNT_NU_REGIST = 4;
    public static final int OFF_LINE = 3;
    public static final int SENSITIVE_WORDS = 2;
    public static final int PARAMETER_ERROR = 1;
    public static final int SUCCESS = 0;
    public static final int MUST_UP_DATA_APP = 2000;
    public static final int CAN_UP_DATA_APP = 2001;
    public static final int SYSTEM_ERROR = -1;
    public static final int VERIFICATION_CODE_ERROR = 6;
  }
}
