package com.welvadex.ortmobile.io.data;

import java.io.Serializable;

/**
 * ClassName: DataCodigos
 * Description: datos de la respuesta de usuario/codigos; la app no lee ninguno de sus campos.
 */
public class DataCodigos implements Serializable {
}
