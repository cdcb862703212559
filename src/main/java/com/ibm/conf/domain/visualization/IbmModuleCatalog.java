/*
 * Empty serializable entity for the module catalog; only a serial version id.
 */
package com.ibm.conf.domain.visualization;

import java.io.Serializable;

/**
 * 模型目录实体
 *
 */
public class IbmModuleCatalog implements Serializable {

	private static final long serialVersionUID = -7822348801325346347L;

}
