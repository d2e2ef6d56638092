package com.talbelia.center.model

class TimeZone
