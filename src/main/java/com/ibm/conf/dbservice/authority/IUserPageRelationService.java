package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.UserPageRelation;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 自定义图表分享页面表(userPageRelation)表服务接口
 *
 */
public interface IUserPageRelationService {
    /**
     * 创建自定义图表页面分享表
     *
     * @param param 表名
     * @return 结果
     */
    Integer createTableUserPageRelation(Map<String, Object> param);

    /**
     * 查询数据
     *
     * @param param 查询条件
     * @return 实例对象列表
     */
    List<UserPageRelation> selectUserPageRelations(Map<String, Object> param);

    /**
     * 新增数据
     *
     * @param userPageRelation 实例对象
     * @return 插入结果
     */
    Integer insertUserPageRelation(UserPageRelation userPageRelation);

    /**
     * 批量插入数据
     *
     * @param userPageRelationList 实例对象列表
     * @return 插入结果
     */
    Integer insertUserPageRelations(List<UserPageRelation> userPageRelationList);

    /**
     * 修改数据
     *
     * @param param 实例对象
     * @return 更新结果
     */
    Integer updateUserPageRelation(Map<String, Object> param);


    /**
     * 删除数据
     *
     * @param param 删除条件
     * @return 删除结果
     */
    Integer deleteUserPageRelation(Map<String, Object> param);
}
