// Stand-in for the Aliyun gateway SDK's com.mobile.auth.gatewayauth.manager.base.ResultError (closed
// SDK, not served here): only the type.
package com.mobile.auth.gatewayauth.manager.base;

public class ResultError {
}
