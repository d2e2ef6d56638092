package com.talbelia.center.network.seguranca

/** Nenhum manager chama este serviço ainda; RetrofitClient só o cria. */
interface ScreenProtectionService
