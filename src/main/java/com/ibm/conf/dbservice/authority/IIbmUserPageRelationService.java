package com.ibm.conf.dbservice.authority;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.authority.IbmUserPageRelation;

import java.util.List;
import java.util.Map;

/**
 * 自定义图表付费分享页面表(IbmUserPageRelation)表服务接口
 *
 */
public interface IIbmUserPageRelationService {
    /**
     * 创建自定义图表页面分享表
     *
     * @param map 表名
     * @return 结果
     */
    Integer createTableIbmUserPageRelation(Map<String, Object> map);

    /**
     * 查询数据
     *
     * @param map 查询条件
     * @return 实例对象列表
     */
    List<IbmUserPageRelation> selectIbmUserPageRelations(Map<String, Object> map);

    /**
     * 新增数据
     *
     * @param ibmUserPageRelation 实例对象
     * @return 插入结果
     */
    Integer insertIbmUserPageRelation(IbmUserPageRelation ibmUserPageRelation);

    /**
     * 批量插入数据
     *
     * @param ibmUserPageRelationList 实例对象列表
     * @return 插入结果
     */
    Integer insertIbmUserPageRelations(List<IbmUserPageRelation> ibmUserPageRelationList);

    /**
     * 修改数据
     *
     * @param map 实例对象
     * @return 更新结果
     */
    Integer updateIbmUserPageRelation(Map<String, Object> map);


    /**
     * 删除数据
     *
     * @param map 删除条件
     * @return 删除结果
     */
    Integer deleteIbmUserPageRelation(Map<String, Object> map);

    /**
     * 取消发布页面
     * @param ibmUser 当前用户
     * @param id 页面id
     * @return 取消结果
     */
    Integer cancelPageShare(IbmUser ibmUser, Long id);
}
