package com.talbelia.center.model

class Actions
