/*
 * Holds one saved page scheme as a serializable value object. It carries owner and organisation
 * ids, the raw page JSON, the referenced data table and its style, and per-id maps of conditions,
 * module charts and module data. The constructor and updatePage fill the same fields from a user.
 * Sharing targets are parsed on demand from the forshare text. Equality rests on userId and pageId
 * only, and clone copies the three maps deeply so a copy can be edited without touching the
 * source.
 */
package com.ibm.conf.domain.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.visualization.chart.IbmModuleChart;
import com.ibm.conf.domain.visualization.table.IbmModuleData;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class Page implements Serializable, Cloneable {
	private static final long serialVersionUID = 1311371842322618683L;
	public static String prefix = "81";
	private Long id;// 主键
	private Long parentUserId; // 所属机构
	private Long userId;// 用户id
	private String pageName; // 方案名称
	private Long pageId;// 方案id
	private String pageJson; // json数据
	private Long tbId;// 数据表id
	private String tableType; // 数据表类型
	private String chartStyle;// 样式
	private String picturePath;
	private Long creatorUserId; // 创建者的id

	/**
	 * Sharing targets as text of the form roleIds=<ids>userIds=<ids>, each list comma-separated;
	 * read by getSharedRoleIds and getSharedUserIds.
	 */
	private String forshare;

	/**
	 * This map and the two below are keyed by id and replaced wholesale by their setters; clone
	 * rebuilds all three with cloned values.
	 */
	private Map<Long, IbmCondition> conditions = new HashMap<Long, IbmCondition>();

	private Map<Long, IbmModuleChart> moduleCharts = new HashMap<Long, IbmModuleChart>();

	private Map<Long, IbmModuleData> moduleDatas = new HashMap<Long, IbmModuleData>();

	private boolean editable;
	private String sharerName;
	private Timestamp saveTime;
	
	private String backgroundUrl;//背景图片地址
	private String theme;//主题
	private String coverUrl;//上传的封面图片

	public Page() {

	}

	/**
	 * Fills owner, organisation and creator from the given user, so user must not be null; userId
	 * and creatorUserId both take the user's id, while the database id, save time and sharing
	 * fields stay unset.
	 */
	public Page(IbmUser user, Long pageId, String pageJson, String pageName, Long tbId, String tableType,
			String chartStyle) {
		this.setPageId(pageId);
		this.setUserId(user.getUserId());
		this.setParentUserId(user.getParentUserId());
		this.setCreatorUserId(user.getUserId());
		this.setPageJson(pageJson);
		this.setPageName(pageName);
		this.setTableType(tableType);
		this.setTbId(tbId);
		this.setChartStyle(chartStyle);
	}

	/**
	 * Overwrites the same fields as the constructor on an existing instance, including
	 * creatorUserId; id, the maps, sharing data and save time keep their values.
	 */
	public void updatePage(IbmUser user, Long pageId, String pageJson, String pageName, Long tbId, String tableType,
			String chartStyle) {
		this.setPageId(pageId);
		this.setUserId(user.getUserId());
		this.setParentUserId(user.getParentUserId());
		this.setCreatorUserId(user.getUserId());
		this.setPageJson(pageJson);
		this.setPageName(pageName);
		this.setTableType(tableType);
		this.setTbId(tbId);
		this.setChartStyle(chartStyle);
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	public Long getPageId() {
		return pageId;
	}

	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public String getPageJson() {
		return pageJson;
	}

	public void setPageJson(String pageJson) {
		this.pageJson = pageJson;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * Parses pageJson anew on each call, so edits to the returned object are not written back to
	 * pageJson.
	 */
	public JSONObject getPageObject() {
		return JSONObject.fromObject(pageJson);
	}

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getChartStyle() {
		return chartStyle;
	}

	public void setChartStyle(String chartStyle) {
		this.chartStyle = chartStyle;
	}

	public Map<Long, IbmCondition> getConditions() {
		return conditions;
	}

	public void setConditions(Map<Long, IbmCondition> conditions) {
		this.conditions = conditions;
	}

	public Map<Long, IbmModuleChart> getModuleCharts() {
		return moduleCharts;
	}

	public void setModuleCharts(Map<Long, IbmModuleChart> moduleCharts) {
		this.moduleCharts = moduleCharts;
	}

	public Map<Long, IbmModuleData> getModuleDatas() {
		return moduleDatas;
	}

	public void setModuleDatas(Map<Long, IbmModuleData> moduleDatas) {
		this.moduleDatas = moduleDatas;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getForshare() {
		return forshare;
	}

	public void setForshare(String forshare) {
		this.forshare = forshare;
	}

	public Long getCreatorUserId() {
		return creatorUserId;
	}

	public void setCreatorUserId(Long creatorUserId) {
		this.creatorUserId = creatorUserId;
	}

	/**
	 * Splits the text between roleIds= and userIds= on commas. For example, roleIds=3,4,userIds=9
	 * gives the slice 3,4, and the list [3, 4]. A null or blank forshare yields an empty list, and
	 * a non-numeric entry throws NumberFormatException.
	 */
	public List<Long> getSharedRoleIds() {
		List<Long> roleIds = new ArrayList<Long>();
		if (this.getForshare() == null || this.getForshare().trim().equals("")) {
			return roleIds;
		}
		// The +8 skips the eight characters of the roleIds= marker; the end index requires
		// userIds= to appear after it.
		String str = this.getForshare().substring(this.getForshare().indexOf("roleIds=") + 8,
				this.getForshare().indexOf("userIds="));
		String[] strs = str.split(",");
		for (String s : strs) {
			// Doubled or leading commas produce empty tokens, which are skipped here.
			if (s == null || s.trim().equals("")) {
				continue;
			}
			roleIds.add(Long.valueOf(s.trim()));
		}
		return roleIds;
	}

	/**
	 * Takes everything after userIds= as a comma-separated id list; with roleIds=3,4,userIds=9,10
	 * the slice is 9,10 and the result [9, 10]. A null or blank forshare yields an empty list.
	 */
	public List<Long> getSharedUserIds() {
		List<Long> userIds = new ArrayList<Long>();
		if (this.getForshare() == null || this.getForshare().trim().equals("")) {
			return userIds;
		}
		String str = this.getForshare().substring(this.getForshare().indexOf("userIds=") + 8);
		String[] strs = str.split(",");
		for (String s : strs) {
			if (s == null || s.trim().equals("")) {
				continue;
			}
			userIds.add(Long.valueOf(s.trim()));
		}
		return userIds;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public String getSharerName() {
		return sharerName;
	}

	public void setSharerName(String sharerName) {
		this.sharerName = sharerName;
	}

	/**
	 * Pages are equal when they have exactly the same class and equal userId and pageId, with
	 * nulls matching nulls; all other fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Page other = (Page) obj;
		if (this.userId == null) {
			if (other.getUserId() != null)
				return false;
		} else if (!this.userId.equals(other.getUserId()))
			return false;
		if (this.pageId == null) {
			if (other.getPageId() != null)
				return false;
		} else if (!this.pageId.equals(other.getPageId()))
			return false;
		return true;
	}

	/**
	 * Returns a constant, which keeps hashing consistent with equals whatever userId and pageId
	 * hold.
	 */
	@Override
	public int hashCode() {
		return 1;
	}

	public Timestamp getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(Timestamp saveTime) {
		this.saveTime = saveTime;
	}
	
	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}
	
	/**
	 * super.clone copies fields by reference, so the three maps are swapped for fresh ones before
	 * being refilled; otherwise the copy and the original would share each map.
	 */
	@Override
	public Page clone() throws CloneNotSupportedException {
		Page page = (Page) super.clone();
		
		page.setModuleCharts(new HashMap<Long, IbmModuleChart>());
		page.setModuleDatas(new HashMap<Long, IbmModuleData>());
		page.setConditions(new HashMap<Long, IbmCondition>());
		
		// Each entry is cloned and keyed by its own module or condition id rather than its source
		// key; strings, ids and the save timestamp stay shared with the original.
		for(IbmModuleChart module: this.getModuleCharts().values()){
			page.getModuleCharts().put(module.getModuleId(), module.clone());
		}
		for(IbmModuleData module: this.getModuleDatas().values()){
			page.getModuleDatas().put(module.getModuleId(), module.clone());
		}
		for(IbmCondition condition: this.getConditions().values()){
			page.getConditions().put(condition.getConditionId(), condition.clone());
		}
		
		return page;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
}
