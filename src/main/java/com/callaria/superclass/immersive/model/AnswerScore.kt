package com.callaria.superclass.immersive.model

/**
 * 答题分数密封类
 */
sealed class AnswerScore {
    /**
     * 答对分数
     * @param coin 金币数量
     * @param star 星星数量
     */
    data class Correct(
        val coin: Int = 5,
        val star: Int = 0,
    ) : AnswerScore()

    /**
     * 答错分数
     */
    object WrongScore : AnswerScore()

    /**
     * 未答题分数
     */
    object NoAnswerScore : AnswerScore()

    /**
     * 跳过题目分数
     */
    object SkippedScore : AnswerScore()

    /**
     * 部分得分
     * @param correct 答对数量
     * @param total 总数
     */
    data class Partial(
        val correct: Int,
        val total: Int,
    ) : AnswerScore()
}
