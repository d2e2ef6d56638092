package com.talbelia.center.network.versaoApp

interface VersaoAppService
