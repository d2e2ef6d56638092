package com.talbelia.center.network.skin

interface SkinService
