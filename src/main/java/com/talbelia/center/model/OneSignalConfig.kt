package com.talbelia.center.model

class OneSignalConfig
