/*
 * Response type that adds no fields or methods to BaseResponse.
 */
package com.welvadex.ortmobile.io.response;

public class ResponseActualizacionToken extends BaseResponse {

}
