package com.talbelia.center.network.escolaridade

interface EscolaridadeService
