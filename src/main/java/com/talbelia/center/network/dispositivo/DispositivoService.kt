package com.talbelia.center.network.dispositivo

interface DispositivoService
