package com.callaria.superclass.router.event

/** Posted after sign-in: pages reload the user's data. */
class LoadDataEvent
