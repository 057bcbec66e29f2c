/*
 * Models one home-page module as a flat set of every field a module can carry. Every property has
 * a default, so an object built without a value holds an empty list, blank string, zero or false,
 * RequestCourseType.ALL or a fresh empty Course, never null. All properties are vals, so a module
 * never changes once built; a different value needs a new HomeModuleData. The element types
 * declared below are referenced here as list and object element types.
 */
package com.valdenix.course.api.model

import com.callaria.superclass.common.course.bean.RequestCourseType
import com.squareup.moshi.JsonClass
import com.valdenix.course.data.Moment
import com.valdenix.course.data.RecommendPoster
import com.valdenix.coursedata.api.model.Course
import com.valdenix.coursedata.api.model.RecommendCardData

/**
 * One module of the home page. No code generator runs in this build: Moshi finds the hand-written
 * HomeModuleDataJsonAdapter by name (generateAdapter = true), which also maps the JSON keys that
 * differ from these property names.
 */
@JsonClass(generateAdapter = true)
class HomeModuleData(
    val adList: List<HomeAdInfo> = emptyList(),
    val cardList: List<HomeKingKongCardData> = emptyList(),
    val sectionTitle: String = "",
    val bottomTitle: String = "",
    val courseList: List<Course> = emptyList(),
    val hasMore: Boolean = false,
    val total: Int = 0,
    val type: RequestCourseType = RequestCourseType.ALL,
    val courseBigCard: Course = Course(),
    val append: Boolean = false,
    val lastId: String = "",
    val lastType: Int = 0,
    val recommendList: List<RecommendCardData> = emptyList(),
    val materialObjectList: List<MaterialItemData> = emptyList(),
    val lastPageInfo: Map<String, Any> = emptyMap(),
    val prepareCourseDataInfo: PrepareCourseDataInfo = PrepareCourseDataInfo(),
    val teacherHallList: List<TeacherHallDataInfo> = emptyList(),
    val limitedTimeOffers: List<LimitedTimeOfferData> = emptyList(),
    val moments: List<Moment> = emptyList(),
    val recommendPosters: List<RecommendPoster> = emptyList(),
    val recommendMoments: List<Moment> = emptyList(),
    val remainingTime: String = "",
    val moreBrilliantUrl: String = "",
    val pageType: Int = 0,
    val activityId: String = "",
    val newPeopleModule: List<NewPeopleBaseData> = emptyList(),
    val clockInRecordList: List<ClockInRecordCard> = emptyList(),
    val circleList: List<CircleInfo> = emptyList(),
    val record: String = "",
    val isTeenager: Boolean = false,
    val isTeenagerPublishLimit: Boolean = false,
    val eduRockGroup: Boolean = false,
    val eduHeadTitleIconUrl: String = "",
    val homePageTabList: List<HomePageTab> = emptyList(),
    val homePageLastSelectedTabId: String = "",
)

// The element models of a home module; the home data's code reads none of their fields.
class HomeAdInfo
/**
 * Like HomeAdInfo, each of these classes declares no constructor parameters and no members. An
 * instance carries no data, and two instances differ only by identity.
 */
class HomeKingKongCardData
class MaterialItemData
class PrepareCourseDataInfo
class TeacherHallDataInfo
class LimitedTimeOfferData
class NewPeopleBaseData
class ClockInRecordCard
class CircleInfo
class HomePageTab
