package com.talbelia.center.network.notificacao

interface PushService
