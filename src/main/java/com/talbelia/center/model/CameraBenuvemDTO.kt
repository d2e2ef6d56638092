package com.talbelia.center.model

class CameraBenuvemDTO
