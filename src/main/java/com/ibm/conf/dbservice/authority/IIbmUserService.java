package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.authority.IbmUserPageRelation;
import com.ibm.conf.domain.authority.UserPageRelation;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用户表(IbmUser)表服务接口
 *
 */
public interface IIbmUserService {
    /**
     * 创建用户表
     *
     * @param params 用户表名
     * @return 结果
     */
    Integer createTableIbmUser(Map<String, Object> params);

    /**
     * 查询用户数据
     *
     * @param param 查询条件
     * @return 实例对象列表
     */
    List<IbmUser> selectIbmUsers(Map<String, Object> param);

    /**
     * 新增数据
     *
     * @param ibmUser 实例对象
     * @return 插入结果
     */
    Integer insertIbmUser(IbmUser ibmUser);

    /**
     * 批量插入数据
     *
     * @param ibmUserList 实例对象列表
     * @return 插入结果
     */
    Integer insertIbmUsers(List<IbmUser> ibmUserList);

    /**
     * 修改数据
     *
     * @param param 实例对象
     * @return 更新结果
     */
    Integer updateIbmUser(Map<String, Object> param);

    /**
     * 删除用户数据
     *
     * @param ibmUser 要删除的用户
     * @return 删除结果
     */
    Integer deleteIbmUser(IbmUser ibmUser);

    /**
     * 软件续期
     *
     * @param softwareId    软件 id
     * @param licenseKey    新激活码
     * @param softwareTerm  新设置时间
     * @return int
     * @throws Exception 续期失败
     */
    Integer renewSoftware(String softwareId, String licenseKey, Timestamp softwareTerm) throws Exception;

    // ***** 用户页面分享服务 *****

    /**
     * 分享页面
     *
     * @param fileId 页面id
     * @param toId   对方用户id
     * @param fromId 我方用户id
     * @return 分享结果
     */
    Integer sharePage(Long fileId, Long toId, Long fromId);

    /**
     * 分享IBM页面
     *
     * @param ibmUser 当前用户
     * @param users   分享到的用户id列表
     * @param pageId  页面id
     * @return 分享结果
     */
    Integer shareIbmPage(IbmUser ibmUser, List<Long> users, Long pageId);

    /**
     * 取消分享页面
     *
     * @param fileId 页面id
     * @param toId   对方用户id
     * @param fromId 我方用户id
     * @return 取消结果
     */
    Integer cancelSharePage(Long fileId, Long toId, Long fromId);

    /**
     * 根据用户id和页面id查询单条数据是否存在
     *
     * @param userId 分享到的用户id
     * @param pageId 自定义图表id
     * @return 实例对象
     */
    List<UserPageRelation> selectUserPageRelations(Long userId, Long pageId);

    /**
     * 根据页面id和分享到的用户id查询单条数据是否存在
     * @param pageId 自定义图表页面id
     * @param userId 用户id
     * @return 实例对象
     */
    List<UserPageRelation> selectPageUserRelations(Long pageId, Long userId);

    /**
     * 根据页面id和分享到的用户id查询单条数据是否存在
     * @param ibmUser 当前用户
     * @param pageId 自定义图表页面id
     * @return 实例对象
     */
    List<IbmUserPageRelation> selectPageUserRelations(IbmUser ibmUser, Long pageId);
}
