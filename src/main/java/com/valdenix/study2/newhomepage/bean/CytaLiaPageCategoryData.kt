package com.valdenix.study2.newhomepage.bean

/** A category of the CytaLia page (no member is read by the built files). */
class CytaLiaPageCategoryData
