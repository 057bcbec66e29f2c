/*
 * Converts HomeModuleData to and from JSON with Moshi, mapping 35 properties to JSON keys, several
 * of which differ from the property name (for example recommendList is stored under
 * "recommendVOList"). The init block resolves one delegate adapter per value type, and both
 * fromJson and toJson route each property through it. fromJson tracks which keys were seen in two
 * bitmasks. When every key was seen it calls the primary constructor directly; otherwise it
 * reflects Kotlin's default-argument constructor, caches it in constructorRef, and passes the
 * masks so missing properties take their declared defaults. toJson always writes all 35 keys in a
 * fixed order.
 */
package com.valdenix.course.api.model

import com.valdenix.course.data.Moment
import com.valdenix.course.data.RecommendPoster
import com.valdenix.coursedata.api.model.Course
import com.valdenix.coursedata.api.model.RecommendCardData
import com.callaria.superclass.common.course.bean.RequestCourseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeModuleDataJsonAdapter(moshi: Moshi) : JsonAdapter<HomeModuleData>() {
    /**
     * Name table for selectName; the position of each name is the case number in fromJson and also
     * the bit it clears, so reordering or inserting names shifts every branch and mask bit after
     * it.
     */
    @JvmField
    var options: JsonReader.Options

    @JvmField
    var listOfHomeAdInfoAdapter: JsonAdapter<List<HomeAdInfo>>

    @JvmField
    var listOfHomeKingKongCardDataAdapter: JsonAdapter<List<HomeKingKongCardData>>

    /**
     * Shared by all nine String properties, so it is resolved once and reused for each of them on
     * both read and write.
     */
    @JvmField
    var stringAdapter: JsonAdapter<String>

    @JvmField
    var listOfCourseAdapter: JsonAdapter<List<Course>>

    /**
     * Shared by the five Boolean properties; it is looked up by Kotlin's Boolean class, which maps
     * to the JVM primitive boolean type.
     */
    @JvmField
    var booleanAdapter: JsonAdapter<Boolean>

    /**
     * Shared by total, lastType and pageType, looked up by the primitive int type.
     */
    @JvmField
    var intAdapter: JsonAdapter<Int>

    @JvmField
    var requestCourseTypeAdapter: JsonAdapter<RequestCourseType>

    @JvmField
    var courseAdapter: JsonAdapter<Course>

    @JvmField
    var listOfRecommendCardDataAdapter: JsonAdapter<List<RecommendCardData>>

    @JvmField
    var listOfMaterialItemDataAdapter: JsonAdapter<List<MaterialItemData>>

    /**
     * Values are typed Any, so Moshi's standard object adapter reads them as maps, lists, strings,
     * booleans or doubles; a JSON integer inside lastPageInfo comes back as a Double.
     */
    @JvmField
    var mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>

    @JvmField
    var prepareCourseDataInfoAdapter: JsonAdapter<PrepareCourseDataInfo>

    @JvmField
    var listOfTeacherHallDataInfoAdapter: JsonAdapter<List<TeacherHallDataInfo>>

    @JvmField
    var listOfLimitedTimeOfferDataAdapter: JsonAdapter<List<LimitedTimeOfferData>>

    /**
     * Reused for both moments and recommendMoments, since both are lists of Moment.
     */
    @JvmField
    var listOfMomentAdapter: JsonAdapter<List<Moment>>

    @JvmField
    var listOfRecommendPosterAdapter: JsonAdapter<List<RecommendPoster>>

    @JvmField
    var listOfNewPeopleBaseDataAdapter: JsonAdapter<List<NewPeopleBaseData>>

    @JvmField
    var listOfClockInRecordCardAdapter: JsonAdapter<List<ClockInRecordCard>>

    @JvmField
    var listOfCircleInfoAdapter: JsonAdapter<List<CircleInfo>>

    @JvmField
    var listOfHomePageTabAdapter: JsonAdapter<List<HomePageTab>>

    /**
     * Cache for the reflected default-argument constructor, filled lazily on the first read that
     * lacks some key; volatile so a value stored by one thread is seen by later readers on other
     * threads.
     */
    @JvmField
    @Volatile
    var constructorRef: Constructor<HomeModuleData>? = null

    init {
        // Index order here must line up with the when branches 0 to 34 in fromJson; for example
        // "total" is index 6, so a "total" key clears bit 6 of flag.
        val options = JsonReader.Options.of("adList", "cardList", "sectionTitle", "bottomTitle", "courseList", "hasMore", "total", "type", "courseBigCard", "append", "lastId", "lastType", "recommendVOList", "materialObjectInfoList", "lastPageInfo", "data", "teacherHallList", "adVoList", "moments", "recommendPosters", "recommendMoments", "remainingTime", "moreBrilliantUrl", "pageType", "activityId", "newComerModule", "clockInRecordList", "circleList", "record", "isTeenagerTimeLimit", "isTeenagerPublishLimit", "isEdu", "headTitleIconUrl", "channelList", "homePageLastSelectedTabId")
        this.options = options
		// Adapters are resolved once here, so a type with no registered adapter fails when this
		// adapter is built, not in the middle of a read; the third argument is the label Moshi
		// puts in its error message if the lookup fails.
		this.listOfHomeAdInfoAdapter = moshi.adapter<List<HomeAdInfo>>(Types.newParameterizedType(List::class.java, HomeAdInfo::class.java),
              emptySet(),
              "adList")
		this.listOfHomeKingKongCardDataAdapter = moshi.adapter<List<HomeKingKongCardData>>(Types.newParameterizedType(List::class.java, HomeKingKongCardData::class.java),
              emptySet(),
              "cardList")
		this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sectionTitle")
		this.listOfCourseAdapter = moshi.adapter<List<Course>>(Types.newParameterizedType(List::class.java, Course::class.java), emptySet(), "courseList")
		this.booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMore")
		this.intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "total")
		this.requestCourseTypeAdapter = moshi.adapter<RequestCourseType>(RequestCourseType::class.java, emptySet(), "type")
		this.courseAdapter = moshi.adapter<Course>(Course::class.java, emptySet(), "courseBigCard")
		// The label is the property name recommendList, while the JSON key read and written for it
		// is "recommendVOList".
		this.listOfRecommendCardDataAdapter = moshi.adapter<List<RecommendCardData>>(Types.newParameterizedType(List::class.java, RecommendCardData::class.java),
              emptySet(),
              "recommendList")
		this.listOfMaterialItemDataAdapter = moshi.adapter<List<MaterialItemData>>(Types.newParameterizedType(List::class.java, MaterialItemData::class.java),
              emptySet(),
              "materialObjectList")
		this.mapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java,
              Any::class.java), emptySet(), "lastPageInfo")
		// This property is read from and written under the JSON key "data", not under its own
		// name.
		this.prepareCourseDataInfoAdapter = moshi.adapter<PrepareCourseDataInfo>(PrepareCourseDataInfo::class.java,
              emptySet(),
              "prepareCourseDataInfo")
		this.listOfTeacherHallDataInfoAdapter = moshi.adapter<List<TeacherHallDataInfo>>(Types.newParameterizedType(List::class.java,
              TeacherHallDataInfo::class.java), emptySet(), "teacherHallList")
		// limitedTimeOffers travels under the JSON key "adVoList".
		this.listOfLimitedTimeOfferDataAdapter = moshi.adapter<List<LimitedTimeOfferData>>(Types.newParameterizedType(List::class.java,
              LimitedTimeOfferData::class.java), emptySet(), "limitedTimeOffers")
		this.listOfMomentAdapter = moshi.adapter<List<Moment>>(Types.newParameterizedType(List::class.java, Moment::class.java),
              emptySet(),
              "moments")
		this.listOfRecommendPosterAdapter = moshi.adapter<List<RecommendPoster>>(Types.newParameterizedType(List::class.java, RecommendPoster::class.java),
              emptySet(),
              "recommendPosters")
		// newPeopleModule travels under the JSON key "newComerModule".
		this.listOfNewPeopleBaseDataAdapter = moshi.adapter<List<NewPeopleBaseData>>(Types.newParameterizedType(List::class.java,
              NewPeopleBaseData::class.java), emptySet(), "newPeopleModule")
		this.listOfClockInRecordCardAdapter = moshi.adapter<List<ClockInRecordCard>>(Types.newParameterizedType(List::class.java,
              ClockInRecordCard::class.java), emptySet(), "clockInRecordList")
		this.listOfCircleInfoAdapter = moshi.adapter<List<CircleInfo>>(Types.newParameterizedType(List::class.java, CircleInfo::class.java),
              emptySet(),
              "circleList")
		// homePageTabList travels under the JSON key "channelList".
		this.listOfHomePageTabAdapter = moshi.adapter<List<HomePageTab>>(Types.newParameterizedType(List::class.java, HomePageTab::class.java),
              emptySet(),
              "homePageTabList")
    }

    /**
     * Fixed label naming the target type; the capacity 36 is exactly its length: 21 characters of
     * prefix, 14 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HomeModuleData").append(')')
    }

    /**
     * Reads one JSON object, requires a non-null value for every known key present, ignores
     * unknown keys, and picks the direct or mask-based constructor depending on which keys
     * appeared.
     */
    public override fun fromJson(reader: JsonReader): HomeModuleData {
        // Primitive-typed properties start at false or 0 rather than null, so the reflective call
        // below gets a boxed value for each primitive parameter even when the key was absent; the
        // mask bit, not this placeholder, decides whether the default is used.
        var hasMore:Boolean? = false
        var total:Int? = 0
        var append:Boolean? = false
        var lastType:Int? = 0
        var pageType:Int? = 0
        var isTeenager:Boolean? = false
        var isTeenagerPublishLimit:Boolean? = false
        var eduRockGroup:Boolean? = false
        // Each bit still set marks a property that was not present in the JSON
        var flag:Int = -1
        // Holds the presence bits for indices 32 to 34 in its bits 0 to 2, because flag's 32 bits
        // are used up by indices 0 to 31; its other bits stay set.
        var flag2:Int = -1
        // Reference-typed properties stay null until their key appears; null here together with a
        // set mask bit means "use the constructor default".
        var adList:List<HomeAdInfo>? = null
        var cardList:List<HomeKingKongCardData>? = null
        var sectionTitle:String? = null
        var bottomTitle:String? = null
        var courseList:List<Course>? = null
        var type:RequestCourseType? = null
        var courseBigCard:Course? = null
        var lastId:String? = null
        var recommendList:List<RecommendCardData>? = null
        var materialObjectList:List<MaterialItemData>? = null
        var lastPageInfo:Map<String, Any>? = null
        var prepareCourseDataInfo:PrepareCourseDataInfo? = null
        var teacherHallList:List<TeacherHallDataInfo>? = null
        var limitedTimeOffers:List<LimitedTimeOfferData>? = null
        var moments:List<Moment>? = null
        var recommendPosters:List<RecommendPoster>? = null
        var recommendMoments:List<Moment>? = null
        var remainingTime:String? = null
        var moreBrilliantUrl:String? = null
        var activityId:String? = null
        var newPeopleModule:List<NewPeopleBaseData>? = null
        var clockInRecordList:List<ClockInRecordCard>? = null
        var circleList:List<CircleInfo>? = null
        var record:String? = null
        var eduHeadTitleIconUrl:String? = null
        var homePageTabList:List<HomePageTab>? = null
        var homePageLastSelectedTabId:String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value wins, and its bit is simply
            // cleared a second time.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On a miss, selectName leaves the name unread, so the name and then its whole
                    // value, nested objects included, must both be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adList = this.listOfHomeAdInfoAdapter.fromJson(reader)
                    if (adList == null) {
                        // An explicit JSON null for a known key is rejected with Moshi's data
                        // exception naming both the property and the JSON key, rather than being
                        // treated like a missing key that would take the default.
                        throw Util.unexpectedNull("adList", "adList", reader)
                    }
                    // Clearing bit i records that property i was present; for example, after
                    // reading only "adList" and "total", flag is -1 with bits 0 and 6 cleared,
                    // which is -66.
                    flag = flag and (1 shl 0).inv()
                }
                1 -> {
                    cardList = this.listOfHomeKingKongCardDataAdapter.fromJson(reader)
                    if (cardList == null) {
                        throw Util.unexpectedNull("cardList", "cardList", reader)
                    }
                    flag = flag and (1 shl 1).inv()
                }
                2 -> {
                    sectionTitle = this.stringAdapter.fromJson(reader)
                    if (sectionTitle == null) {
                        throw Util.unexpectedNull("sectionTitle", "sectionTitle", reader)
                    }
                    flag = flag and (1 shl 2).inv()
                }
                3 -> {
                    bottomTitle = this.stringAdapter.fromJson(reader)
                    if (bottomTitle == null) {
                        throw Util.unexpectedNull("bottomTitle", "bottomTitle", reader)
                    }
                    flag = flag and (1 shl 3).inv()
                }
                4 -> {
                    courseList = this.listOfCourseAdapter.fromJson(reader)
                    if (courseList == null) {
                        throw Util.unexpectedNull("courseList", "courseList", reader)
                    }
                    flag = flag and (1 shl 4).inv()
                }
                5 -> {
                    hasMore = this.booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    flag = flag and (1 shl 5).inv()
                }
                6 -> {
                    total = this.intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                    flag = flag and (1 shl 6).inv()
                }
                7 -> {
                    type = this.requestCourseTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    flag = flag and (1 shl 7).inv()
                }
                8 -> {
                    courseBigCard = this.courseAdapter.fromJson(reader)
                    if (courseBigCard == null) {
                        throw Util.unexpectedNull("courseBigCard", "courseBigCard", reader)
                    }
                    flag = flag and (1 shl 8).inv()
                }
                9 -> {
                    append = this.booleanAdapter.fromJson(reader)
                    if (append == null) {
                        throw Util.unexpectedNull("append", "append", reader)
                    }
                    flag = flag and (1 shl 9).inv()
                }
                10 -> {
                    lastId = this.stringAdapter.fromJson(reader)
                    if (lastId == null) {
                        throw Util.unexpectedNull("lastId", "lastId", reader)
                    }
                    flag = flag and (1 shl 10).inv()
                }
                11 -> {
                    lastType = this.intAdapter.fromJson(reader)
                    if (lastType == null) {
                        throw Util.unexpectedNull("lastType", "lastType", reader)
                    }
                    flag = flag and (1 shl 11).inv()
                }
                12 -> {
                    recommendList = this.listOfRecommendCardDataAdapter.fromJson(reader)
                    if (recommendList == null) {
                        // The error names the property recommendList and the JSON key
                        // "recommendVOList" separately, since they differ.
                        throw Util.unexpectedNull("recommendList", "recommendVOList", reader)
                    }
                    flag = flag and (1 shl 12).inv()
                }
                13 -> {
                    materialObjectList = this.listOfMaterialItemDataAdapter.fromJson(reader)
                    if (materialObjectList == null) {
                        throw Util.unexpectedNull("materialObjectList", "materialObjectInfoList",
                            reader)
                    }
                    flag = flag and (1 shl 13).inv()
                }
                14 -> {
                    lastPageInfo = this.mapOfStringAnyAdapter.fromJson(reader)
                    if (lastPageInfo == null) {
                        throw Util.unexpectedNull("lastPageInfo", "lastPageInfo", reader)
                    }
                    flag = flag and (1 shl 14).inv()
                }
                15 -> {
                    prepareCourseDataInfo = this.prepareCourseDataInfoAdapter.fromJson(reader)
                    if (prepareCourseDataInfo == null) {
                        throw Util.unexpectedNull("prepareCourseDataInfo", "data", reader)
                    }
                    flag = flag and (1 shl 15).inv()
                }
                16 -> {
                    teacherHallList = this.listOfTeacherHallDataInfoAdapter.fromJson(reader)
                    if (teacherHallList == null) {
                        throw Util.unexpectedNull("teacherHallList", "teacherHallList", reader)
                    }
                    flag = flag and (1 shl 16).inv()
                }
                17 -> {
                    limitedTimeOffers = this.listOfLimitedTimeOfferDataAdapter.fromJson(reader)
                    if (limitedTimeOffers == null) {
                        throw Util.unexpectedNull("limitedTimeOffers", "adVoList", reader)
                    }
                    flag = flag and (1 shl 17).inv()
                }
                18 -> {
                    moments = this.listOfMomentAdapter.fromJson(reader)
                    if (moments == null) {
                        throw Util.unexpectedNull("moments", "moments", reader)
                    }
                    flag = flag and (1 shl 18).inv()
                }
                19 -> {
                    recommendPosters = this.listOfRecommendPosterAdapter.fromJson(reader)
                    if (recommendPosters == null) {
                        throw Util.unexpectedNull("recommendPosters", "recommendPosters", reader)
                    }
                    flag = flag and (1 shl 19).inv()
                }
                20 -> {
                    // Uses the same adapter as moments; the value is kept in its own variable and
                    // its own bit, 20.
                    recommendMoments = this.listOfMomentAdapter.fromJson(reader)
                    if (recommendMoments == null) {
                        throw Util.unexpectedNull("recommendMoments", "recommendMoments", reader)
                    }
                    flag = flag and (1 shl 20).inv()
                }
                21 -> {
                    remainingTime = this.stringAdapter.fromJson(reader)
                    if (remainingTime == null) {
                        throw Util.unexpectedNull("remainingTime", "remainingTime", reader)
                    }
                    flag = flag and (1 shl 21).inv()
                }
                22 -> {
                    moreBrilliantUrl = this.stringAdapter.fromJson(reader)
                    if (moreBrilliantUrl == null) {
                        throw Util.unexpectedNull("moreBrilliantUrl", "moreBrilliantUrl", reader)
                    }
                    flag = flag and (1 shl 22).inv()
                }
                23 -> {
                    pageType = this.intAdapter.fromJson(reader)
                    if (pageType == null) {
                        throw Util.unexpectedNull("pageType", "pageType", reader)
                    }
                    flag = flag and (1 shl 23).inv()
                }
                24 -> {
                    activityId = this.stringAdapter.fromJson(reader)
                    if (activityId == null) {
                        throw Util.unexpectedNull("activityId", "activityId", reader)
                    }
                    flag = flag and (1 shl 24).inv()
                }
                25 -> {
                    newPeopleModule = this.listOfNewPeopleBaseDataAdapter.fromJson(reader)
                    if (newPeopleModule == null) {
                        throw Util.unexpectedNull("newPeopleModule", "newComerModule", reader)
                    }
                    flag = flag and (1 shl 25).inv()
                }
                26 -> {
                    clockInRecordList = this.listOfClockInRecordCardAdapter.fromJson(reader)
                    if (clockInRecordList == null) {
                        throw Util.unexpectedNull("clockInRecordList", "clockInRecordList", reader)
                    }
                    flag = flag and (1 shl 26).inv()
                }
                27 -> {
                    circleList = this.listOfCircleInfoAdapter.fromJson(reader)
                    if (circleList == null) {
                        throw Util.unexpectedNull("circleList", "circleList", reader)
                    }
                    flag = flag and (1 shl 27).inv()
                }
                28 -> {
                    record = this.stringAdapter.fromJson(reader)
                    if (record == null) {
                        throw Util.unexpectedNull("record", "record", reader)
                    }
                    flag = flag and (1 shl 28).inv()
                }
                29 -> {
                    isTeenager = this.booleanAdapter.fromJson(reader)
                    if (isTeenager == null) {
                        throw Util.unexpectedNull("isTeenager", "isTeenagerTimeLimit", reader)
                    }
                    flag = flag and (1 shl 29).inv()
                }
                30 -> {
                    isTeenagerPublishLimit = this.booleanAdapter.fromJson(reader)
                    if (isTeenagerPublishLimit == null) {
                        throw Util.unexpectedNull("isTeenagerPublishLimit", "isTeenagerPublishLimit", reader)
                    }
                    flag = flag and (1 shl 30).inv()
                }
                31 -> {
                    eduRockGroup = this.booleanAdapter.fromJson(reader)
                    if (eduRockGroup == null) {
                        throw Util.unexpectedNull("eduRockGroup", "isEdu", reader)
                    }
                    // Clearing the sign bit: 1 shl 31 is Int.MIN_VALUE, so its inverse is
                    // Int.MAX_VALUE, and the mask can reach 0 only after this key has also been
                    // seen.
                    flag = flag and (1 shl 31).inv()
                }
                32 -> {
                    eduHeadTitleIconUrl = this.stringAdapter.fromJson(reader)
                    if (eduHeadTitleIconUrl == null) {
                        throw Util.unexpectedNull("eduHeadTitleIconUrl", "headTitleIconUrl", reader)
                    }
                    // Index 32 starts over at bit 0 of the second mask.
                    flag2 = flag2 and (1 shl 0).inv()
                }
                33 -> {
                    homePageTabList = this.listOfHomePageTabAdapter.fromJson(reader)
                    if (homePageTabList == null) {
                        throw Util.unexpectedNull("homePageTabList", "channelList", reader)
                    }
                    flag2 = flag2 and (1 shl 1).inv()
                }
                34 -> {
                    homePageLastSelectedTabId = this.stringAdapter.fromJson(reader)
                    if (homePageLastSelectedTabId == null) {
                        throw Util.unexpectedNull("homePageLastSelectedTabId", "homePageLastSelectedTabId", reader)
                    }
                    flag2 = flag2 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used directly
        if (flag == 0 && flag2 == -8) {
            // These casts cannot fail on this path, because each variable was assigned a non-null
            // value when its bit was cleared.
            return HomeModuleData(adList as List<HomeAdInfo>,
                cardList as List<HomeKingKongCardData>,
                sectionTitle as String,
                bottomTitle as String,
                courseList as List<Course>,
                hasMore as Boolean,
                total as Int,
                type as RequestCourseType,
                courseBigCard as Course,
                append as Boolean,
                lastId as String,
                lastType as Int,
                recommendList as List<RecommendCardData>,
                materialObjectList as List<MaterialItemData>,
                lastPageInfo as Map<String, Any>,
                prepareCourseDataInfo as PrepareCourseDataInfo,
                teacherHallList as List<TeacherHallDataInfo>,
                limitedTimeOffers as List<LimitedTimeOfferData>,
                moments as List<Moment>,
                recommendPosters as List<RecommendPoster>,
                recommendMoments as List<Moment>,
                remainingTime as String,
                moreBrilliantUrl as String,
                pageType as Int,
                activityId as String,
                newPeopleModule as List<NewPeopleBaseData>,
                clockInRecordList as List<ClockInRecordCard>,
                circleList as List<CircleInfo>,
                record as String,
                isTeenager as Boolean,
                isTeenagerPublishLimit as Boolean,
                eduRockGroup as Boolean,
                eduHeadTitleIconUrl as String,
                homePageTabList as List<HomePageTab>,
                homePageLastSelectedTabId as String)
        }
        // Reads the cache into a local once so the null check and the later use see the same
        // reference.
        var localConstructor: Constructor<HomeModuleData>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list is the 35 property types in declaration order, with the JVM
            // primitive types for Boolean and Int properties, followed by two Int masks and
            // Moshi's marker class; it must match HomeModuleData's constructor exactly, or this
            // lookup throws NoSuchMethodException.
            localConstructor = HomeModuleData::class.java.getDeclaredConstructor(
              java.util.List::class.java,
             java.util.List::class.java,
             java.lang.String::class.java,
             java.lang.String::class.java,
             java.util.List::class.java,
             Boolean::class.javaPrimitiveType,
             Int::class.javaPrimitiveType,
             RequestCourseType::class.java,
             Course::class.java,
             Boolean::class.javaPrimitiveType,
             java.lang.String::class.java,
             Int::class.javaPrimitiveType,
             java.util.List::class.java,
             java.util.List::class.java,
             Map::class.java,
             PrepareCourseDataInfo::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.lang.String::class.java,
             java.lang.String::class.java,
             Int::class.javaPrimitiveType,
             java.lang.String::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.util.List::class.java,
             java.lang.String::class.java,
             Boolean::class.javaPrimitiveType,
             Boolean::class.javaPrimitiveType,
             Boolean::class.javaPrimitiveType,
             java.lang.String::class.java,
             java.util.List::class.java,
             java.lang.String::class.java,
             Int::class.javaPrimitiveType,
             Int::class.javaPrimitiveType,
             Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Two threads may both miss the cache and look the constructor up; each finds the same
            // constructor, so the later store is harmless.
            this.constructorRef = localConstructor
        }
        // The two masks tell the constructor which arguments to replace with defaults; a set bit
        // means "use the default", so a placeholder such as total = 0 is ignored when bit 6 is
        // still set, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(adList,
            cardList,
            sectionTitle,
            bottomTitle,
            courseList,
            hasMore,
            total,
            type,
            courseBigCard,
            append,
            lastId,
            lastType,
            recommendList,
            materialObjectList,
            lastPageInfo,
            prepareCourseDataInfo,
            teacherHallList,
            limitedTimeOffers,
            moments,
            recommendPosters,
            recommendMoments,
            remainingTime,
            moreBrilliantUrl,
            pageType,
            activityId,
            newPeopleModule,
            clockInRecordList,
            circleList,
            record,
            isTeenager,
            isTeenagerPublishLimit,
            eduRockGroup,
            eduHeadTitleIconUrl,
            homePageTabList,
            homePageLastSelectedTabId,
            flag,
            flag2,
            null)
    }

    /**
     * Writes every property unconditionally; each delegate adapter decides how its value is
     * encoded, so output read back by fromJson sees all 35 keys and takes the direct-constructor
     * path.
     */
    public override fun toJson(writer: JsonWriter, value_: HomeModuleData?) {
        // Only the top-level value is checked here; a nullable HomeModuleData must go through a
        // nullSafe wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order follows the options table; the renamed properties are written under the same
        // JSON keys fromJson reads, so a round trip keeps them.
        writer.beginObject()
        writer.name("adList")
        this.listOfHomeAdInfoAdapter.toJson(writer, value_.adList)
        writer.name("cardList")
        this.listOfHomeKingKongCardDataAdapter.toJson(writer, value_.cardList)
        writer.name("sectionTitle")
        this.stringAdapter.toJson(writer, value_.sectionTitle)
        writer.name("bottomTitle")
        this.stringAdapter.toJson(writer, value_.bottomTitle)
        writer.name("courseList")
        this.listOfCourseAdapter.toJson(writer, value_.courseList)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("total")
        this.intAdapter.toJson(writer, value_.total)
        writer.name("type")
        this.requestCourseTypeAdapter.toJson(writer, value_.type)
        writer.name("courseBigCard")
        this.courseAdapter.toJson(writer, value_.courseBigCard)
        writer.name("append")
        this.booleanAdapter.toJson(writer, value_.append)
        writer.name("lastId")
        this.stringAdapter.toJson(writer, value_.lastId)
        writer.name("lastType")
        this.intAdapter.toJson(writer, value_.lastType)
        // Written under "recommendVOList", the key fromJson matches at index 12, not under the
        // property name.
        writer.name("recommendVOList")
        this.listOfRecommendCardDataAdapter.toJson(writer, value_.recommendList)
        writer.name("materialObjectInfoList")
        this.listOfMaterialItemDataAdapter.toJson(writer, value_.materialObjectList)
        writer.name("lastPageInfo")
        this.mapOfStringAnyAdapter.toJson(writer, value_.lastPageInfo)
        // prepareCourseDataInfo is written under "data" to match index 15 on read.
        writer.name("data")
        this.prepareCourseDataInfoAdapter.toJson(writer, value_.prepareCourseDataInfo)
        writer.name("teacherHallList")
        this.listOfTeacherHallDataInfoAdapter.toJson(writer, value_.teacherHallList)
        // limitedTimeOffers is written under "adVoList" to match index 17 on read.
        writer.name("adVoList")
        this.listOfLimitedTimeOfferDataAdapter.toJson(writer, value_.limitedTimeOffers)
        writer.name("moments")
        this.listOfMomentAdapter.toJson(writer, value_.moments)
        writer.name("recommendPosters")
        this.listOfRecommendPosterAdapter.toJson(writer, value_.recommendPosters)
        writer.name("recommendMoments")
        this.listOfMomentAdapter.toJson(writer, value_.recommendMoments)
        writer.name("remainingTime")
        this.stringAdapter.toJson(writer, value_.remainingTime)
        writer.name("moreBrilliantUrl")
        this.stringAdapter.toJson(writer, value_.moreBrilliantUrl)
        writer.name("pageType")
        this.intAdapter.toJson(writer, value_.pageType)
        writer.name("activityId")
        this.stringAdapter.toJson(writer, value_.activityId)
        // newPeopleModule is written under "newComerModule" to match index 25 on read.
        writer.name("newComerModule")
        this.listOfNewPeopleBaseDataAdapter.toJson(writer, value_.newPeopleModule)
        writer.name("clockInRecordList")
        this.listOfClockInRecordCardAdapter.toJson(writer, value_.clockInRecordList)
        writer.name("circleList")
        this.listOfCircleInfoAdapter.toJson(writer, value_.circleList)
        writer.name("record")
        this.stringAdapter.toJson(writer, value_.record)
        // isTeenager goes out as "isTeenagerTimeLimit", and on the next key eduRockGroup goes out
        // as "isEdu", matching indices 29 and 31.
        writer.name("isTeenagerTimeLimit")
        this.booleanAdapter.toJson(writer, value_.isTeenager)
        writer.name("isTeenagerPublishLimit")
        this.booleanAdapter.toJson(writer, value_.isTeenagerPublishLimit)
        writer.name("isEdu")
        this.booleanAdapter.toJson(writer, value_.eduRockGroup)
        writer.name("headTitleIconUrl")
        this.stringAdapter.toJson(writer, value_.eduHeadTitleIconUrl)
        // homePageTabList goes out as "channelList", matching index 33 on read.
        writer.name("channelList")
        this.listOfHomePageTabAdapter.toJson(writer, value_.homePageTabList)
        writer.name("homePageLastSelectedTabId")
        this.stringAdapter.toJson(writer, value_.homePageLastSelectedTabId)
        // Closes the object begun above; an exception thrown by any delegate before this point
        // leaves the writer inside an unfinished object.
        writer.endObject()
    }
}
