// Stand-in for the authreal face/ID check SDK (outside service, not served): the result message, read with Gson.
package com.authreal.module;

public class BaseResponse {
    public String package_session_id;
}
