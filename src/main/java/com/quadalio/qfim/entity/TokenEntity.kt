package com.quadalio.qfim.entity

class TokenEntity
