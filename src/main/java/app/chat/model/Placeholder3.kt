package app.chat.model

class Placeholder3
