package com.welvadex.ortmobile.io.data;

import java.io.Serializable;

/**
 * ClassName: ObjUsernameResponsable
 * Description: es el username responsable
 */

public class ObjUsernameResponsable implements Serializable {

}
