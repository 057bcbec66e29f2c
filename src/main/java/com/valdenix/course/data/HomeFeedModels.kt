/*
 * Declares two stateless types with no constructor parameters, properties or methods.
 */
package com.valdenix.course.data

// Posts shown on the home page (moments) and recommended posters; no code reads their fields.
class Moment
class RecommendPoster
