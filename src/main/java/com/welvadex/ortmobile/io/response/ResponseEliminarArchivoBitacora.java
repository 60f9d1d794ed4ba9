package com.welvadex.ortmobile.io.response;

/**
 * Carries only the fields of BaseResponse.
 */
public class ResponseEliminarArchivoBitacora extends BaseResponse {
    // Esta solicitud no devuelve datos.
}
