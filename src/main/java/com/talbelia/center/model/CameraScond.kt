package com.talbelia.center.model

class CameraScond
