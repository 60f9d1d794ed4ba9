package com.welvadex.ortmobile.io.response;

/**
 * Carries only the fields of BaseResponse, since this request returns no data.
 */
public class ResponseActualizacionTextoBitacora extends BaseResponse {

    // Esta solicitud no devuelve datos.

}
