package com.ibm.conf.domain.visualization;

import java.io.Serializable;

/**
 * 模型图片实体
 *
 */
public class IbmModulePicture implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable after edits.
	 */
	private static final long serialVersionUID = -7676158792842106564L;

}
