package com.talbelia.center.model

class Area
