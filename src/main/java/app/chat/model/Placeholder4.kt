package app.chat.model

class Placeholder4
