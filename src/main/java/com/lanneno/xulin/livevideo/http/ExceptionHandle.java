/*
 * Turns any Throwable from an API call into an ApiException2 with a numeric code and a user-facing
 * message, mostly from localized string resources. handleException tests the throwable's type in
 * turn: HTTP status errors, server exceptions, JSON parse failures, connection and SSL failures,
 * business result codes, socket timeouts and missing files, with anything else reported as
 * unknown. For a few business codes it also posts a token_invalid CodeEvent on the app event bus,
 * so handling an error can have side effects. ERROR holds the app's own codes for errors that
 * carry no server code.
 */
package com.lanneno.xulin.livevideo.http;

import com.orhanobut.logger.Logger;
import com.google.gson.JsonParseException;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.event.CodeEvent;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public class ExceptionHandle {

	/**
	 * HTTP statuses that get their own message in the HttpException switch; any other status falls
	 * to the generic network error text.
	 */
	private static final int UNAUTHORIZED = 401;
	private static final int FORBIDDEN = 403;
	private static final int NOT_FOUND = 404;
	private static final int REQUEST_TIMEOUT = 408;
	private static final int INTERNAL_SERVER_ERROR = 500;
	private static final int BAD_GATEWAY = 502;
	private static final int SERVICE_UNAVAILABLE = 503;
	private static final int GATEWAY_TIMEOUT = 504;

	/**
	 * Each branch builds a fresh ApiException2 with the original throwable as its cause and
	 * returns it; nothing is thrown. Example: an HttpException with status 503 yields code
	 * ERROR.HTTP_ERROR (1003) and the tv_toash_error_service_not_use text.
	 */
	public static ApiException2 handleException(Throwable e) {
		ApiException2 ex;
		// toString is called on e before any type check, so e must not be null.
		Logger.d((Object) e.toString());
		if (e instanceof HttpException) {
			HttpException httpException = (HttpException) e;
			// The code is always HTTP_ERROR, and the actual status only chooses the message, so a
			// caller that must tell a 401 from a 500 has to inspect the cause.
			ex = new ApiException2(e, ERROR.HTTP_ERROR);
			int code = httpException.code();
			switch (code) {
				case UNAUTHORIZED:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_certification);
					break;
				case FORBIDDEN:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_authority);
					break;
				case NOT_FOUND:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_presence);
					break;
				case REQUEST_TIMEOUT:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_app_time_out);
					break;
				case GATEWAY_TIMEOUT:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_gateway_time_out);
					break;
				case INTERNAL_SERVER_ERROR:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_service_error);
					break;
				case BAD_GATEWAY:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_gateway_error);
					break;
				case SERVICE_UNAVAILABLE:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_service_not_use);
					break;
				// Example: status 400 or 429 is not listed, so it gets
				// tv_toash_error_internet_error.
				default:
					ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_internet_error);
					break;
			}
			return ex;
		} else if (e instanceof ServerException) {
			ServerException resultException = (ServerException) e;
			// A ServerException passes through as it is: its own code and message become the
			// result's, with no resource lookup.
			ex = new ApiException2(resultException, resultException.code);
			ex.message = resultException.message;
			return ex;
		} else if (e instanceof JsonParseException
				|| e instanceof JSONException
				) {
			// Gson's JsonParseException and org.json's JSONException both get FILENOTFOUND_ERROR,
			// whose value 1001 is the same as IO_ERROR.
			ex = new ApiException2(e, ERROR.FILENOTFOUND_ERROR);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_parsing_error);
			return ex;
		} else if (e instanceof ConnectException) {
			// Connection failures get REQUEST_ERROR (1002), the same code that socket timeouts get
			// further down; only the message differs.
			ex = new ApiException2(e, ERROR.REQUEST_ERROR);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_connect_error);
			return ex;
		} else if (e instanceof javax.net.ssl.SSLHandshakeException) {
			// SSL handshake failures, such as a certificate that is not accepted, get SSL_ERROR
			// (1005); no ERROR constant has the value 1004.
			ex = new ApiException2(e, ERROR.SSL_ERROR);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_certificate_error);
			return ex;
		} else if (e instanceof ResultException) {
			ResultException myException = (ResultException) e;
			// The server's own errMsg is the default; the codes listed below replace it with a
			// localized string, and any code not listed keeps the server text. Example: errCode
			// 4031 gives the language_tv_error_code_4031 string, while an unlisted 4044 keeps
			// errMsg unchanged.
			ex = new ApiException2(e, myException.getErrCode());
			ex.message = myException.getErrMsg();
			if (myException.getErrCode() == 4006) {
				// Each matching branch builds a new ApiException2 with the same cause and code,
				// then sets only the message.
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4006);
			}else if (myException.getErrCode() == 4035) {
				// Codes 4035, 4036 and 4052 post the token_invalid event before the message is
				// built, and they post it again each time such an error is handled, so subscribers
				// may receive it more than once.
				XLApplication.getAppComponent().getEventBus().post(new CodeEvent("token_invalid"));  //发送 token 失效事件
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4035);
			}else if (myException.getErrCode() == 4036) {
				XLApplication.getAppComponent().getEventBus().post(new CodeEvent("token_invalid"));  //发送 token 失效事件
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4036);
			}else if (myException.getErrCode() == 4031) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4031);
			}else if (myException.getErrCode() == 4005) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4005);
			}else if (myException.getErrCode() == 4001) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4001);
			}else if (myException.getErrCode() == 4002) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4002);
			}else if (myException.getErrCode() == 4003) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4003);
			}else if (myException.getErrCode() == 4032) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4032);
			}else if (myException.getErrCode() == 4091) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4091);
			}else if (myException.getErrCode() == 4038) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4038);
			}else if (myException.getErrCode() == 4039) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4039);
			}else if (myException.getErrCode() == 4004) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4004);
			}else if (myException.getErrCode() == 4007) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4007);
			}else if (myException.getErrCode() == 4041) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4041);
			}else if (myException.getErrCode() == 4042) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4042);
			}else if (myException.getErrCode() == 4043) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4043);
			}else if (myException.getErrCode() == 4040) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4040);
			}else if (myException.getErrCode() == 4045) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4045);
			}else if (myException.getErrCode() == 4049) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4049);
			}else if (myException.getErrCode() == 4050) {
				ex = new ApiException2(e, myException.getErrCode());
				// 4050 uses the gift dialog's gold text instead of a language_tv_error_code
				// string.
				ex.message = XLApplication.getInstance().getResources().getString(R.string.activity_gift_dialog_tv_toash_gold);
			}else if (myException.getErrCode() == 4051) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4051);
			}else if (myException.getErrCode() == 4052) {
				XLApplication.getAppComponent().getEventBus().post(new CodeEvent("token_invalid"));  //发送 token 失效事件
				ex = new ApiException2(e, myException.getErrCode());
				// 4052 is the only code that mixes server text into a localized message: the 4052
				// prefix, then errMsg, a space, then the 40521 suffix.
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4052)+myException.getErrMsg()+" "+
						XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_40521);
			}else if (myException.getErrCode() == 4053) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4053);
			}else if (myException.getErrCode() == 4054) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4054);
			}else if (myException.getErrCode() == 4056) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4056);
			}else if (myException.getErrCode() == 4057) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4057);
			}else if (myException.getErrCode() == 4058) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4058);
			}else if (myException.getErrCode() == 4059) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4059);
			}else if (myException.getErrCode() == 4060) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4060);
			}else if (myException.getErrCode() == 4061) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4061);
			}else if (myException.getErrCode() == 4062) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4062);
			}else if (myException.getErrCode() == 4063) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4063);
			}else if (myException.getErrCode() == 4064) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4064);
			}else if (myException.getErrCode() == 4065) {
				ex = new ApiException2(e, myException.getErrCode());
				ex.message = XLApplication.getInstance().getResources().getString(R.string.language_tv_error_code_4065);
			}
			// Reached after the ResultException chain whether or not a code matched, so ex is
			// always set here.
			return ex;
		}else if (e instanceof SocketTimeoutException) {
			// Socket timeouts share REQUEST_ERROR (1002) with connection failures but use the
			// time-out text.
			ex = new ApiException2(e, ERROR.REQUEST_ERROR);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_connect_time_out);
			return ex;
		}else if (e instanceof FileNotFoundException) {
			// A missing file gets IO_ERROR, the same value 1001 that parse failures use.
			ex = new ApiException2(e, ERROR.IO_ERROR);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_file_not_exit);
			return ex;
		} else {
			// Fallback for every other throwable, including other IOExceptions and runtime errors:
			// code 1000 with the unknown-error text.
			ex = new ApiException2(e, ERROR.UNKNOWN);
			ex.message = XLApplication.getInstance().getResources().getString(R.string.tv_toash_error_unknown_error);
			return ex;
		}
	}

	/**
	 * 约定异常
	 */
	class ERROR {
		/**
		 * 未知错误
		 */
		public static final int UNKNOWN = 1000;
		/**
		 * 无效文件
		 */
		public static final int IO_ERROR = 1001;
		/**
		 * 解析错误
		 */
		public static final int FILENOTFOUND_ERROR = 1001;
		/**
		 * 请求网络失败
		 */
		public static final int REQUEST_ERROR = 1002;

		/**
		 * 协议出错
		 */
		public static final int HTTP_ERROR = 1003;

		/**
		 * 证书出错
		 */
		public static final int SSL_ERROR = 1005;
	}


	/**
	 * Result of handleException, with code and message as public fields that it fills in. The
	 * constructor passes only the cause, so Throwable.getMessage() returns the cause's toString()
	 * and not this message field; callers must read the field.
	 */
	public static class ApiException2 extends Exception {
		public int code;
		public String message;

		public ApiException2(Throwable throwable, int code) {
			super(throwable);
			this.code = code;
		}
	}

	/**
	 * Non-static inner exception whose package-private code and message handleException copies
	 * straight into its result. Being inner, it needs an enclosing ExceptionHandle instance to be
	 * created.
	 */
	class ServerException extends RuntimeException {
		int code;
		String message;
	}

}
