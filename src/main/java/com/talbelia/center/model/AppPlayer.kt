package com.talbelia.center.model

class AppPlayer
