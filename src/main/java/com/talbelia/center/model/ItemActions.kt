package com.talbelia.center.model

class ItemActions
