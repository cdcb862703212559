/*
 * Base user bean holding a user id and a parent user id; its type is fixed as administrator.
 */
package com.ibm.conf.domain.authority;

import com.ibm.conf.util.ConfConstant;

import java.io.Serializable;

/**
 * 用户实体；系统管理员，子用户的基类
 *
 */
public class IbmUser implements Serializable {

	private static final long serialVersionUID = 2871935265032904177L;

	private Long userId;

	private Long parentUserId;

	/**
	 * Always returns the administrator constant; AuthorityTest expects administrator here and user
	 * from IbmSubUser.
	 */
	public String getType() {
		return ConfConstant.userType_administrator;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

}
