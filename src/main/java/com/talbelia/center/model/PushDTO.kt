package com.talbelia.center.model

class PushDTO
