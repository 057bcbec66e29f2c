package c9

/** A study module of the CytaLia page (no member is read by the built files). */
class StudyModule
