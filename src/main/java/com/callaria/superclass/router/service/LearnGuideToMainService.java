package com.callaria.superclass.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;
import java.util.Map;

public interface LearnGuideToMainService extends IProvider {
    /**
     * 更新映射关系
     *
     * @param map              错误点id和题目id的映射
     */
    void updateGuideMap(Map<Long, String> map);

    List<String> getGuideTitles();

    /**
     * Ids come back as Integer, while the map keys passed in are Long.
     */
    List<Integer> getGuideIds();

    /**
     * 存储信息到主站本地缓存
     *
     * @param workId 考试id
     * @param map    错误点id和题目id的映射
     */
    void saveGuideProgress(String workId, Map<Long, String> map);
}
